package app.font;

import executor.TaskExecutor;

import fontsupport.FontCache;

import fontsupport.FontErrorTask;

import owner.FontOwner;

import provider.FontRequestResult;

import request.RequestHolder;

import request.ResultCallback;

import tasks.TypefaceCallbackTask;

/**
 * Each instance pairs one target with one executor; both are fixed at construction.
 */
public final class FontResultDispatcher {
    public static FontCache sharedCallback;
    // Holds a FontOwner or a FontRequestCallback, depending on the constructor used.
    public final Object target;
    // Holds a TaskExecutor or a RequestHolder, depending on the constructor used.
    public final Object executor;

    public FontResultDispatcher(FontOwner target, TaskExecutor controller) {
        this.target = target;
        this.executor = controller;
    }

    public FontResultDispatcher(FontRequestCallback fontRequest, RequestHolder service) {
        this.target = fontRequest;
        this.executor = service;
        // Registers this dispatcher as the holder's result callback, so the holder keeps a
        // reference back to it.
        service.callback = new ResultCallback(8, this);
    }

    /**
     * Only valid for instances built with the FontOwner and TaskExecutor constructor; both fields
     * are cast unconditionally, so a dispatcher built from a RequestHolder throws
     * ClassCastException here.
     */
    public void dispatchFontResult(FontRequestResult result) {
        // A result code of 0 carries a loaded typeface; anything else is reported as an error.
        if (result.resultCode == 0) {
            ((TaskExecutor)this.executor).execute(new TypefaceCallbackTask(19, (FontOwner)this.target, result.typeface));
        } else {
            ((TaskExecutor)this.executor).execute(new FontErrorTask((FontOwner)this.target, result.resultCode));
        }
    }
}
