/*
 * One shared, stateless instance checks sign-in and class input. isPasswordValid is the only check
 * that never shows a toast.
 */
package utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Checks of the account and class forms; a failed check toasts its reason. */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public boolean validatePhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            return fail(context, "请输入手机号");
        }
        // matches needs the whole string to fit: 11 digits, a leading 1, then 3 to 9. A number
        // starting with 12, or one with spaces, fails.
        if (!phone.matches("1[3-9]\\d{9}")) {
            return fail(context, "请输入正确的手机号");
        }
        return true;
    }

    /** 6 to 16 characters with both letters and digits. */
    public boolean isPasswordValid(String password) {
        // The lookaheads need one ASCII letter and one digit anywhere, and any other characters
        // still count toward the length. So ab12!? passes, abcdef fails and null fails.
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*\\d).{6,16}");
    }

    public boolean checkName(String name, Context context) {
        // Input made only of spaces counts as empty. fail runs only when the left side is false,
        // and it returns false itself.
        return !TextUtils.isEmpty(name.trim()) || fail(context, "请输入姓名");
    }

    public boolean checkCode(String code, Context context) {
        return !TextUtils.isEmpty(code.trim()) || fail(context, "请输入班级码");
    }

    private boolean fail(Context context, String reason) {
        Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
        return false;
    }
}
