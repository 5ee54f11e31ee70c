/*
 * Defines an enum with exactly two constants, INSERT and DELETE, carrying no other data.
 */
package com.garnotra.create.app.bean

enum class DaoStatus { INSERT, DELETE }
