/*
 * Lifecycle contract for presenters: start and stop hooks, with no arguments or results.
 */
package com.example.nyapp.base;

public interface BasePresenter {

    void start();

    void stop();
}
