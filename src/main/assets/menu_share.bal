{"views": [
{"name": "m_sall", "type": "Button", "tag": "sAll", "left": 0, "top": 0, "width": 130, "height": 40, "text": "اشتراک غزل و تعبیر", "textSize": 13, "gravity": 21},
{"name": "m_hr1", "type": "Panel", "tag": "hr1", "left": 0, "top": 40, "width": 130, "height": 1},
{"name": "m_sghazal", "type": "Button", "tag": "sGhazal", "left": 0, "top": 41, "width": 130, "height": 40, "text": "اشتراک غزل", "textSize": 13, "gravity": 21},
{"name": "m_hr2", "type": "Panel", "tag": "hr2", "left": 0, "top": 81, "width": 130, "height": 1},
{"name": "m_smean", "type": "Button", "tag": "sMean", "left": 0, "top": 82, "width": 130, "height": 40, "text": "اشتراک تعبیر", "textSize": 13, "gravity": 21}
]}
