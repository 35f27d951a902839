/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.valtevo.yamaha.r6.black.compass.hd.lwp;

class EmptyHolder {}
