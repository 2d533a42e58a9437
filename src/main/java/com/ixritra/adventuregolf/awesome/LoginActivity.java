/*
 * The login button reads both fields on the UI thread and hands them to an AsyncTask, which calls
 * BackEndAPI.logUserIn in the background and gets back a status string. Back on the UI thread,
 * "SUCCESS" marks the back end as needing an update and moves on to the account screen, and
 * "FALSE" shows a toast. Any other string does nothing.
 */
package com.ixritra.adventuregolf.awesome;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Logs the user in to the rewards account with email and password, then opens MyAccountActivity.
 */
public class LoginActivity extends Activity {

    EditText txtEmail;
    EditText txtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        txtEmail = (EditText) findViewById(R.id.txtEmail);
        txtPassword = (EditText) findViewById(R.id.txtPassword);
    }

    public void btnLogin(View view) {
        MyAsyncTask runner = new MyAsyncTask();
        // Order matters: doInBackground reads the email as params[0] and the password as
        // params[1].
        runner.execute(txtEmail.getText().toString(), txtPassword.getText().toString());
    }

    // Logs in off the UI thread, then routes on the result
    private class MyAsyncTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            BackEndAPI myBackend = BackEndAPI.getInstance(LoginActivity.this);
            return myBackend.logUserIn(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result.equals("SUCCESS")) {
                BackEndAPI.getInstance(LoginActivity.this).setNeedsUpdating();
                Intent intent = new Intent(LoginActivity.this, MyAccountActivity.class);
                startActivity(intent);
                // Finishing removes the login screen, so going back from the account screen does
                // not return to it.
                finish();
            }
            if (result.equals("FALSE")) {
                Toast.makeText(LoginActivity.this, "Login failed, please check your email and password", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
