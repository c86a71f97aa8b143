/*
 * An IDTMException with no message, so its type alone is the signal.
 */
package com.ixvoza.idtmlib.exceptions

class IdtmIgnoreException: IDTMException()
