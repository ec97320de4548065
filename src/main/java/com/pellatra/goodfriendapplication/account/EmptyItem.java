/*
 * Declares a package-private class that has no fields or methods.
 */
package com.pellatra.goodfriendapplication.account;

class EmptyItem {
}
