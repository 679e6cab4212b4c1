/*
 * Fetches the Firebase installation token, then the id, each falling back to an empty string on
 * failure, so either may be empty on its own.
 */
package com.ralvovio

import com.google.firebase.installations.FirebaseInstallationsApi
import kotlinx.coroutines.tasks.await

class InstallationInfo private constructor(
    val id: String,
    val token: String,
) {
    companion object Factory {
        suspend fun fetchInfo(client: FirebaseInstallationsApi): InstallationInfo {
            val token = try {
                // Passing false means the token refresh is not forced.
                client.getToken(false).await().token
            } catch (e: Exception) {
                ""
            }

            val id = try {
                client.id.await() ?: ""
            } catch (e: Exception) {
                ""
            }

            return InstallationInfo(id, token)
        }
    }
}
