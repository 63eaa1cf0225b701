/*
 * Shows the friends info screen: on creation it only inflates activity_friends_info, with no data
 * loading or listeners.
 */
package com.sl.myapp.ui.activity.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sl.myapp.R;

public class FriendsInfoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_info);

    }
}
