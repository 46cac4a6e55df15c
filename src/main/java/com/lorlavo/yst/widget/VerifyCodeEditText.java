/*
 * The constructor inflates six digit slots with one cursor image each, styles them from XML
 * attributes and draws the empty state. All input goes through setEditCodeNum, which stores the
 * text in mCodeNum and redraws every slot through showCode; clearEditCodeNum is that call with an
 * empty string. setOnInputListener must be called before six characters arrive, because the
 * listener is invoked with no null check.
 */
package com.lorlavo.yst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlavo.yst.R;

/**
 * SMS code field of six slots (layout edit_verify_code). The owner feeds the whole code text with
 * setEditCodeNum; the cursor marks the slot of the next digit. Text longer than six digits is
 * ignored, and reaching six digits calls OnInputCompleted once with the code.
 */
public class VerifyCodeEditText extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    public final TextView[] mCodeViews = new TextView[CODE_LENGTH];
    public final ImageView[] mCursorViews = new ImageView[CODE_LENGTH];
    public String mCodeNum = "";
    public OnInputListener mOnInputListener;

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edit_verify_code, this);
        // The two id arrays are read in step, so slot i is the pair codeIds[i] and cursorIds[i];
        // both must hold CODE_LENGTH ids.
        int[] codeIds = {R.id.v_tv_code0, R.id.v_tv_code1, R.id.v_tv_code2,
                R.id.v_tv_code3, R.id.v_tv_code4, R.id.v_tv_code5};
        int[] cursorIds = {R.id.v_img_code0, R.id.v_img_code1, R.id.v_img_code2,
                R.id.v_img_code3, R.id.v_img_code4, R.id.v_img_code5};
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeEditText);
        // A missing or zero codeCursorHeight keeps the layout's cursor height, and the cursor
        // image and slot background fall back to app drawables.
        int cursorHeight = array.getDimensionPixelSize(R.styleable.VerificationCodeEditText_codeCursorHeight, 0);
        int cursorImg = array.getResourceId(R.styleable.VerificationCodeEditText_codeCursorImg, R.drawable.cursor);
        int textBackground = array.getResourceId(R.styleable.VerificationCodeEditText_codeTextBackground, R.drawable.bg_line_bottom);
        int textColor = array.getColor(R.styleable.VerificationCodeEditText_codeTextColor, Color.WHITE);
        float textSize = array.getDimension(R.styleable.VerificationCodeEditText_codeTextSize, 0);
        array.recycle();
        for (int i = 0; i < CODE_LENGTH; i++) {
            mCodeViews[i] = findViewById(codeIds[i]);
            mCodeViews[i].setBackgroundResource(textBackground);
            mCodeViews[i].setTextColor(textColor);
            // Without codeTextSize the slots keep the layout's text size.
            if (textSize > 0) {
                mCodeViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            mCursorViews[i] = findViewById(cursorIds[i]);
            mCursorViews[i].setImageResource(cursorImg);
            if (cursorHeight > 0) {
                // Written into the existing params before the first layout, so the first measure
                // already uses it.
                mCursorViews[i].getLayoutParams().height = cursorHeight;
            }
        }
        // With mCodeNum still empty, all slots are blank and only slot 0's cursor shows.
        showCode();
    }

    public String getEditCodeNum() {
        return mCodeNum;
    }

    public void setEditCodeNum(String code) {
        // Text over six characters leaves mCodeNum and the slots as they were, e.g. "1234567"
        // after "123456" keeps "123456". Shorter text, such as after a delete, replaces the code.
        // The listener fires on every call whose text is exactly six long, including a repeat of
        // the same code.
        if (code.length() > CODE_LENGTH) {
            return;
        }
        mCodeNum = code;
        showCode();
        if (code.length() == CODE_LENGTH) {
            mOnInputListener.OnInputCompleted(code);
        }
    }

    public void clearEditCodeNum() {
        setEditCodeNum("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        mOnInputListener = onInputListener;
    }

    /**
     * Puts digit i of mCodeNum into slot i and shows the cursor only in the first empty slot.
     */
    public final void showCode() {
        // For "12", slots 0 and 1 show 1 and 2 and only slot 2's cursor is visible. At six
        // characters no index equals the length, so no cursor shows. INVISIBLE keeps each cursor's
        // space in the row.
        for (int i = 0; i < CODE_LENGTH; i++) {
            mCodeViews[i].setText(i < mCodeNum.length() ? String.valueOf(mCodeNum.charAt(i)) : "");
            mCursorViews[i].setVisibility(i == mCodeNum.length() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public interface OnInputListener {
        void OnInputCompleted(String code);
    }
}
