package app.adstartup

/** Why the ad SDK did not start; [code] is the error code its listeners receive. */
class StartError(@JvmField val code: Int)
