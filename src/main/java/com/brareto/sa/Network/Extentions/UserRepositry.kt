package com.brareto.sa.Network.Extentions

import com.brareto.sa.Network.UserRepository

// Kept apart from getUserRepositry() (Repositories.kt): in one file both compile to getUserRepositry().
val userRepositry: UserRepository = UserRepository()
