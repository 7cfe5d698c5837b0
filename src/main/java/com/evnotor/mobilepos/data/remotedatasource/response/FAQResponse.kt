/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.evnotor.mobilepos.data.remotedatasource.response

class FAQResponse
