package cn.gd.snmottclient.util;

/**
 * Decryption of the SDK's fallback config asset SNM_IPSDK_Config.json.
 * <p>
 * This project carries no decoder and no key for that asset (and ships no asset), so
 * {@link #decrypt(String)} never yields plain text. It returns "", the same value that
 * JsonHelper.getJsonByAssetsFileName gives when the asset cannot be read, so its callers in
 * SNMOTTClientManager take their own "no local config" branch.
 */
public class AES {

    private static volatile AES instance;

    private AES() {
    }

    public static AES getInstance() {
        if (instance == null) {
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AES();
                }
            }
        }
        return instance;
    }

    /**
     * Gives no plain text: there is no decoder here.
     *
     * @param content the asset's text
     * @return always ""
     */
    public String decrypt(String content) {
        return "";
    }
}
