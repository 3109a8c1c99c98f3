package compat

/** What a [Snapshot] was taken from. */
interface SnapshotSource
