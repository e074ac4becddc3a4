package com.xp.im.base;

/**
 * Life cycle shared by all presenters: start when the screen is ready, destroy when it goes.
 */
public interface BasePresenter {

    void start();

    void destroy();
}
