package fragments

/**
 * The second file manager tab; it lists the same stored auto-play files as the first.
 */
class SecondTabFragment : FirstTabFragment()
