/*
 * Edit text that removes every typed space and rolls back any inserted run holding a character
 * that containsEmoji flags. One TextWatcher records the text and cursor before each edit, then
 * checks pure insertions in onTextChanged and rewrites the text when needed. The resetText flag is
 * shared by the watcher and its own setText calls, so the change those calls cause passes
 * unchecked. containsEmoji does the character test and can be called on its own.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.ToastUtil;

public class NoEmojiEditText extends FocusEditText{

        public NoEmojiEditText(Context context) {
            super(context);
            initEditText();
        }

        public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initEditText();
        }

        public NoEmojiEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            initEditText();
        }

        /**
         * Text as it stood just before the latest unguarded change. It is captured in
         * beforeTextChanged and restored when an emoji is found.
         */
        private String inputAfterText;

        /**
         * Set just before this watcher calls setText, so the change caused by that setText skips
         * every check. The next onTextChanged clears it.
         */
        private boolean resetText;

        private void initEditText() {
            addTextChangedListener(new TextWatcher() {

                // Selection end before the change, which is where an insertion starts; it is used
                // to slice out the inserted characters.
                private int cursorPos;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (!resetText) {
                        cursorPos = getSelectionEnd();
                        inputAfterText = s.toString();
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!resetText) {
                        // Only pure insertions are checked; replacements and deletions (before
                        // greater than 0) pass through.
                        if (before != 0) return;
                        String typed = s.toString();
                        //不允许输入任何空格
                        if (s.toString().contains(" ")) {
                            // Splitting on a space and joining the pieces drops every space, so "a
                            // b c" becomes "abc". The cursor then goes back to start, where the
                            // insertion began.
                            String[] str = s.toString().split(" ");
                            String str2 = "";
                            for (int i = 0; i < str.length; i++) {
                                str2 += str[i];
                            }
                            resetText = true;
                            setText(str2);
                            setSelection(start);
                        }
                        //检查新输入的内容是否含有表情
                        try {
                            if (count >= 2) {//表情符号的字符长度最小为2
                                // Example: with text "ab" and the cursor at 2, an emoji typed as a
                                // surrogate pair gives count 2 and the slice 2..4 of the new text.
                                // If the slice falls outside the text, subSequence throws, and the
                                // catch below swallows it.
                                CharSequence input = typed.subSequence(cursorPos, cursorPos + count);
                                if (containsEmoji(input.toString())) {
                                    resetText = true;
                                    ToastUtil.show(R.string.dont_input_emoji);
                                    //是表情符号就将文本还原为输入表情符号之前的内容
                                    setText(inputAfterText);
                                    CharSequence text = getText();
                                    if (text != null) {
                                        //因为setText将输入光标移到了文本的开头位置 因此需要手动将输入光标移到文本的结尾处
                                        Spannable spanText = (Spannable) text;
                                        Selection.setSelection(spanText, text.length());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        resetText = false;
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        /**
         * 判断是否含有表情符号
         *
         * @param string 需要判断的字符串
         * @return true 含有表情符号
         */
        public static boolean containsEmoji(String string) {
            // Works one UTF-16 char at a time, so a character outside the Basic Multilingual Plane
            // is caught through its surrogate halves. It returns true at the first char outside
            // the allowed set, and an empty string returns false.
            int length = string.length();
            for (int i = 0; i < length; i++) {
                char hs = string.charAt(i);
                if (!isEmojiCharacter(hs)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 判断字符是否为普通字符（非表情）
         *
         * @param codePoint 需要判断的字符
         * @return true 不是表情
         */
        private static boolean isEmojiCharacter(char codePoint) {
            // Allowed chars are NUL, tab, line feed, carriage return, 32 through 55295, and 57344
            // through 65533. This rejects the other control chars, the surrogate range between the
            // two bands, and 65534 and 65535.
            return codePoint == 0 ||
                    codePoint == 9 ||
                    codePoint == 10 ||
                    codePoint == 13 ||
                    codePoint >= 32 &&
                            codePoint <= 55295 ||
                    codePoint >= 57344 &&
                            codePoint <= 65533 ||
                    codePoint >= 65536 &&
                            codePoint <= 1114111;
        }
    }
