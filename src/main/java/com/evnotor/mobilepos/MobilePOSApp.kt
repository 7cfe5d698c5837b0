/*
 * Declares the application class; its body is empty, so everything comes from BaseApplication.
 */
package com.evnotor.mobilepos

import app.mobile.pos.base.application.BaseApplication

class MobilePOSApp : BaseApplication()
