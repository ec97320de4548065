/*
 * Declares an empty class in this package, with no fields or methods.
 */
package com.pellatra.goodfriendapplication.protocol;

public class OtherLogin {
}
