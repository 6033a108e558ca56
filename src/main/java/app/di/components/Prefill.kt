package app.di.components

/**
 * Credentials to fill in on the sign-in screen when it opens; null (the default) leaves the fields
 * as they are.
 */
object Prefill {
    @JvmStatic
    var email: String? = null

    @JvmStatic
    var password: String? = null
}
