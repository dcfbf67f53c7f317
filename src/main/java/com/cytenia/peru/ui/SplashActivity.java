/*
 * Asks the server through checkVersion and stores each returned name/value pair as a string in the
 * "status_app" preferences. The response, the failure and a task posted for MAX_WAIT_MS later all
 * run the same TaskRunner task. openNextScreen sets navigated, drops the handler's pending tasks,
 * starts HomeActivity and finishes this screen.
 */
package com.cytenia.peru.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.cytenia.peru.R;
import com.cytenia.peru.entity.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppHolder;
import unnamed.TaskRunner;
import unnamed.WindowHelper;

/**
 * The launcher: loads the app's settings from the server into "status_app", then opens the home
 * screen once, when the answer arrives or when the wait runs out, whichever comes first.
 */
public class SplashActivity extends AppCompatActivity implements Callback<ApiResponse> {

    /**
     * The code sent to checkVersion.
     */
    static final int VERSION_CODE = 1;
    /**
     * Delay in milliseconds before the posted TaskRunner task runs, whether or not the server has
     * answered.
     */
    static final long MAX_WAIT_MS = 3000;

    public boolean navigated;
    /**
     * Holds the checkVersion request, despite its name.
     */
    public Call<ApiResponse> splashTimer;
    public Call<ApiResponse> fallbackTimer;
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowHelper.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashTimer = AppHolder.getInstance().getComponent().checkVersion(VERSION_CODE);
        splashTimer.enqueue(this);
        handler.postDelayed(new TaskRunner(27, this), MAX_WAIT_MS);
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        // A failed or empty answer leaves the stored settings as they were.
        if (response.isSuccessful() && body != null && body.getValues() != null) {
            SharedPreferences.Editor editor = getSharedPreferences("status_app", MODE_PRIVATE).edit();
            for (ApiResponse.Value value : body.getValues()) {
                editor.putString(value.getName(), value.getValue());
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
        new TaskRunner(27, this).run();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        new TaskRunner(27, this).run();
    }

    public void openNextScreen() {
        navigated = true;
        // A null token removes every pending post, including the delayed task from onCreate.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash from the back stack.
        finish();
    }
}
