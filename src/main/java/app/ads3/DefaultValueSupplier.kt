package app.ads3

// Lambda that hands out the shared default value
val defaultValueSupplier: () -> DefaultValue = { DefaultValue }
