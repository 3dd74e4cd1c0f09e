/*
 * Application entry point: on process start it builds an App around itself and runs initApp()
 * once.
 */
package com.pelvatix.ris_mobile

import android.app.Application

/**
 * The point-of-sale program's Application: it creates the App wrapper and calls initApp() once.
 */
class RisApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        App(this).initApp()
    }
}
