/*
 * Activity with no behaviour beyond the platform base class.
 */
package com.oblera.scm.nextgenapp.activities;

import android.app.Activity;

public class EmptyActivity extends Activity {
}
