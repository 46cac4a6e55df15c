/*
 * Parses a JSON object string into twenty text settings, then exposes them through getters and
 * setters. The settings include agreement texts, record numbers, contact details and alert texts.
 * The constructor reads each snake_case key with optString into the matching camelCase field, and
 * it logs and swallows a parse failure. Setters only overwrite a field and never re-read the JSON.
 * Because of the catch, an instance exists after construction even from bad input, so callers must
 * cope with null fields.
 */
package com.lorlavo.yst.model;

import com.lorlavo.yst.utils.SKLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigInfo {

    /**
     * Every field is a String; numeric-looking values such as the version, phone or publish time
     * are kept as text, not parsed.
     */
    private String thirdSdk;
    private String commonBill;
    private String userAgreement;
    private String payRecordNumber;
    private String privacyAgreement;
    private String permissionSpecification;
    private String payee;
    private String servicePhone;
    private String appRecordNumber;
    private String serviceWechat;
    private String privacyAlert;
    private String contentProvider;
    private String publishTime;
    private String icpRecordNumber;
    private String softwareLicense;
    private String personalInformationList;
    private String memberAgreement;
    private String privacyVersion;
    private String privacyUpdateAgreement;
    private String outAlert;

    /**
     * Expects the text of a JSON object; a JSON array or malformed text raises JSONException in
     * the parse step.
     */
    public ConfigInfo(String json) {
        try {
            // Only this parse can throw JSONException, since optString does not throw. On failure
            // every field below stays null, while on success a missing key yields an empty string
            // instead.
            JSONObject jsonObject = new JSONObject(json);
            // optString coerces non-string values to text, so {"privacy_version": 3} stores "3" in
            // privacyVersion.
            thirdSdk = jsonObject.optString("third_sdk");
            commonBill = jsonObject.optString("common_bill");
            userAgreement = jsonObject.optString("user_agreement");
            payRecordNumber = jsonObject.optString("pay_record_number");
            privacyAgreement = jsonObject.optString("privacy_agreement");
            permissionSpecification = jsonObject.optString("permission_specification");
            payee = jsonObject.optString("payee");
            servicePhone = jsonObject.optString("service_phone");
            appRecordNumber = jsonObject.optString("app_record_number");
            serviceWechat = jsonObject.optString("service_wechat");
            privacyAlert = jsonObject.optString("privacy_alert");
            contentProvider = jsonObject.optString("content_provider");
            publishTime = jsonObject.optString("publish_time");
            icpRecordNumber = jsonObject.optString("icp_record_number");
            softwareLicense = jsonObject.optString("software_license");
            personalInformationList = jsonObject.optString("personal_information_list");
            memberAgreement = jsonObject.optString("member_agreement");
            // privacy_version is read as text like the rest, so any comparison of versions has to
            // happen in the caller.
            privacyVersion = jsonObject.optString("privacy_version");
            privacyUpdateAgreement = jsonObject.optString("privacy_update_agreement");
            // out_alert is the last of the twenty keys read; a new setting needs its own field,
            // optString line and accessors here.
            outAlert = jsonObject.optString("out_alert");
        } catch (JSONException e) {
            SKLog.e("JSONException: " + e);
        }

    }

    /**
     * Getters return whatever was parsed or last set: null after a failed parse, or an empty
     * string for a key missing from valid JSON.
     */
    public String getAppRecordNumber() {
        return appRecordNumber;
    }

    public String getCommonBill() {
        return commonBill;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    public String getIcpRecordNumber() {
        return icpRecordNumber;
    }

    public String getMemberAgreement() {
        return memberAgreement;
    }

    public String getOutAlert() {
        return outAlert;
    }

    public String getPayRecordNumber() {
        return payRecordNumber;
    }

    public String getPayee() {
        return payee;
    }

    public String getPermissionSpecification() {
        return permissionSpecification;
    }

    public String getPersonalInformationList() {
        return personalInformationList;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getPrivacyAlert() {
        return privacyAlert;
    }

    public String getPrivacyUpdateAgreement() {
        return privacyUpdateAgreement;
    }

    public String getPrivacyVersion() {
        return privacyVersion;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServiceWechat() {
        return serviceWechat;
    }

    public String getSoftwareLicense() {
        return softwareLicense;
    }

    public String getThirdSdk() {
        return thirdSdk;
    }

    public String getUserAgreement() {
        return userAgreement;
    }

    /**
     * Setters overwrite the parsed value directly and do no validation, so null is accepted.
     */
    public void setAppRecordNumber(String appRecordNumber) {
        this.appRecordNumber = appRecordNumber;
    }

    public void setCommonBill(String commonBill) {
        this.commonBill = commonBill;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public void setIcpRecordNumber(String icpRecordNumber) {
        this.icpRecordNumber = icpRecordNumber;
    }

    public void setMemberAgreement(String memberAgreement) {
        this.memberAgreement = memberAgreement;
    }

    public void setOutAlert(String outAlert) {
        this.outAlert = outAlert;
    }

    public void setPayRecordNumber(String payRecordNumber) {
        this.payRecordNumber = payRecordNumber;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setPermissionSpecification(String permissionSpecification) {
        this.permissionSpecification = permissionSpecification;
    }

    public void setPersonalInformationList(String personalInformationList) {
        this.personalInformationList = personalInformationList;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPrivacyAlert(String privacyAlert) {
        this.privacyAlert = privacyAlert;
    }

    public void setPrivacyUpdateAgreement(String privacyUpdateAgreement) {
        this.privacyUpdateAgreement = privacyUpdateAgreement;
    }

    public void setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setServiceWechat(String serviceWechat) {
        this.serviceWechat = serviceWechat;
    }

    public void setSoftwareLicense(String softwareLicense) {
        this.softwareLicense = softwareLicense;
    }

    public void setThirdSdk(String thirdSdk) {
        this.thirdSdk = thirdSdk;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
}
