/*
 * Writes a tagged message to the Android log at the priority its Level carries; DEBUG is the only
 * level defined.
 */
package com.alvalio.common;

import android.util.Log;

/**
 * ログ出力。各エントリを Android のログに書きます。
 */
public class FmaLogger {
    public enum Level {
        DEBUG(Log.DEBUG);

        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    public static void put(Level level, String tag, String message) {
        Log.println(level.priority, tag, message);
    }
}
