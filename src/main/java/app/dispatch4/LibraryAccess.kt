package app.dispatch4

/**
 * Reaches package-private members of served AndroidX/Material classes that the shrunk calls named
 * (`x_2.a()`, `y_2.b`): found by name on the object's class or a superclass.
 */
object LibraryAccess {
    @JvmStatic
    fun call(target: Any, name: String, vararg args: Any?): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val method = type.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size }
            if (method != null) {
                method.isAccessible = true
                return method.invoke(target, *args)
            }
            type = type.superclass
        }
        throw NoSuchMethodException(name)
    }

    @JvmStatic
    fun field(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val field = type.declaredFields.firstOrNull { it.name == name }
            if (field != null) {
                field.isAccessible = true
                return field.get(target)
            }
            type = type.superclass
        }
        throw NoSuchFieldException(name)
    }
}
