package com.dalvavan.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalvavan.shoppingguide.util.common.LoginUtils;
import com.dataoke.shoppingguide.app451127.R;

/**
 * Stand-in for the sign-in service, which is not rebuilt here: its one button signs the local
 * user in (the token the server stand-in knows) and returns; back returns signed out.
 */
public class UserLoginActivity extends AppCompatActivity {
    public static final String LOCAL_USER_TOKEN = "local";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtils.saveToken(UserLoginActivity.this, LOCAL_USER_TOKEN);
                finish();
            }
        });
    }
}
