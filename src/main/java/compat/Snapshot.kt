package compat

/** A saved state handed on as it is. */
class Snapshot
