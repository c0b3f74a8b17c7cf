package com.fensatia;

import com.facebook.react.ReactActivity;

/**
 * The launcher: React Native shows the JS bundle's screens in it.
 */
public class MainActivity extends ReactActivity {
}
