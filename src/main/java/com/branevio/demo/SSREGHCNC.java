package com.branevio.demo;

/**
 * Frame-mode editor, opened from the picker only when AppConfig.frameMode is on, which it never is.
 */
public class SSREGHCNC extends BaseActivity {
}
