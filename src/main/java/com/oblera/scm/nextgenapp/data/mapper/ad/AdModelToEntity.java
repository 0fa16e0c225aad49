/*
 * Declares a public class whose body is empty.
 */
package com.oblera.scm.nextgenapp.data.mapper.ad;

public class AdModelToEntity {
}
