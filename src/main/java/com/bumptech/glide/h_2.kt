package com.bumptech.glide

// e_2 的父接口（工具类标记）
interface h_2
