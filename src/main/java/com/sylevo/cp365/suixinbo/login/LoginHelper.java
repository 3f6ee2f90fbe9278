package com.sylevo.cp365.suixinbo.login;

import com.sylevo.cp365.suixinbo.login.view.LiveMessageListener;

/**
 * Keeps the message listener given at construction.
 */
public class LoginHelper extends BasePresenter {

    private LiveMessageListener delegate;


    public   LoginHelper(LiveMessageListener delegate){
        this.delegate = delegate;
    }




}
