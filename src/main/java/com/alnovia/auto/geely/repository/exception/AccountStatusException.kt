/*
 * A Throwable subclass that carries no message or cause, so only its type tells it apart.
 */
package com.alnovia.auto.geely.repository.exception

class AccountStatusException : Throwable()
