package com.valrira.hpsynccourse.activity;

import android.content.Intent;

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
        assertTrue(backend.store.getAsJsonObject("verifyCodes").get("13812345678").getAsString().matches("\\d{6}"));
    }

    @Test
    public void invalidPhoneIsRefusedWithoutRequest() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.editPhonenum.setText("1381234567");
        login.tvGetCode.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void registerOpensRegisterScreen() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertNull(shadowOf(login).getNextStartedActivity());
        login.tvRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
