package com.pellatra.goodfriendapplication.protocol;
