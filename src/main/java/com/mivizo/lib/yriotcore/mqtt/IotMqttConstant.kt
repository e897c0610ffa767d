package com.mivizo.lib.yriotcore.mqtt
