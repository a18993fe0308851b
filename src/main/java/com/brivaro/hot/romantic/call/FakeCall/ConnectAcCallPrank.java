/*
 * Only inflates the prank connecting layout. CallTilesTest reaches it from a tile after the 2 s
 * wait when column41 is "" or "0".
 */
package com.brivaro.hot.romantic.call.FakeCall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brivaro.hot.romantic.call.R;

/** The prank call's connecting screen. */
public class ConnectAcCallPrank extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_ac_call_prank);
    }
}
