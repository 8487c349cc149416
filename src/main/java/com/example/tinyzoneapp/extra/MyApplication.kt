/*
 * Starts Koin once per process when the application is created, so both modules are loaded before
 * any activity resolves its view models.
 */
package com.example.tinyzoneapp.extra

import android.app.Application

import app.di.applicationModule

import org.koin.core.context.startKoin

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // applicationModule binds this instance as Context, which Room's builder resolves.
        startKoin {
            modules(applicationModule(this@MyApplication), appModule)
        }
    }
}
