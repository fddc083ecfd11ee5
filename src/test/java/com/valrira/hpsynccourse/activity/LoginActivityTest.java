/*
 * Robolectric tests for the phone-number login screen: requesting a code, refusing a wrong code,
 * keeping a successful sign-in, rejecting a malformed number and opening registration. Code
 * requests and sign-ins go to the fake backend. A successful sign-in leaves its token, phone and
 * CSRF name/value pair in the "Login" shared preferences.
 */
package com.valrira.hpsynccourse.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.valrira.hpsynccourse.Screens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends Screens {

    @Test
    public void validPhoneGetsCodeFromBackend() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.editPhonenum.setText("13812345678");
        login.tvGetCode.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The backend keeps the code it sent, keyed by phone number, and the code must be exactly
        // six digits.
        assertTrue(backend.store.getAsJsonObject("verifyCodes").get("13812345678").getAsString().matches("\\d{6}"));
    }

    @Test
    public void signInRefusesAWrongCodeThenKeepsTheLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.editPhonenum.setText("13812345678");
        login.editCode.setText("000000");
        login.tvLogin.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in must leave the Login preferences completely empty, with no partial
        // token or phone.
        assertTrue(login.getSharedPreferences("Login", 0).getAll().isEmpty());
        // signIn from the base performs a successful sign-in. The four stored values are then
        // joined into one string so a single assert covers them all.
        signIn("13812345678");
        SharedPreferences kept = login.getSharedPreferences("Login", 0);
        assertEquals("tk-7f3a9c 13812345678 csrf_token=3f9a1c", kept.getString("token", "") + " " + kept.getString("phone", "") + " "
                + kept.getString("csrf_code_name", "") + "=" + kept.getString("csrf_code_value", ""));
    }

    @Test
    public void invalidPhoneIsRefusedWithoutRequest() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Ten digits is one short of a valid number. The refusal toast appears synchronously, and
        // the backend sees no request at all.
        login.editPhonenum.setText("1381234567");
        login.tvGetCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void registerOpensRegisterScreen() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Checking first that nothing was started makes sure the next intent comes from the
        // register click and not from launching the screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        login.tvRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
