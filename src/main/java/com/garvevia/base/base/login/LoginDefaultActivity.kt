package com.garvevia.base.base.login

import com.garvevia.base.databinding.ActivityLoginDefaultBinding

/**
 * 默认登录页
 */
class LoginDefaultActivity : Hilt_LoginDefaultActivity<ActivityLoginDefaultBinding>()
