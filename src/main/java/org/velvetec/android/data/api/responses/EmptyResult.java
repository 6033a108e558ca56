/*
 * Holds no fields, so deserializing any JSON object into it keeps nothing.
 */
package org.velvetec.android.data.api.responses;

public class EmptyResult {
}
