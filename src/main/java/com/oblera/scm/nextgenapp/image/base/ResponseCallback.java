/*
 * Joins the success and error callbacks into one interface for listeners that need both.
 */
package com.oblera.scm.nextgenapp.image.base;

public interface ResponseCallback extends ResponseSuccess, ResponseError {
}
