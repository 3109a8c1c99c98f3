package app.di

/** Module built by applying [ModuleDeclaration] to a fresh module instance. */
val KoinModules: Cc.a_2 = run {
    val module = Cc.a_2()
    // Declarations are applied before return, so readers never see the module beforehand.
    ModuleDeclaration.invoke(module)
    module
}
