/*
 * Returns the result of e(), or false after printing the stack trace if it throws.
 */
package app.vpn.tasks

class CheckStatusContinuation {

  suspend fun check(): Boolean {
    return try {
      f.a.a.c.k_2.e()
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }
}
