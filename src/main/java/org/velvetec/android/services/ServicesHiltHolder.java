/*
 * Declares an empty final class with no members or behaviour.
 */
package org.velvetec.android.services;

public final class ServicesHiltHolder {}
