/*
 * Callback interface whose one method is invoked when a timeout fires.
 */
package com.alvalio.common;

/**
 * タイムアウト通知リスナ
 */
public interface TimeOutListner {
    void atTimeout();
}
