{"views": [
{"name": "m_sbtn", "type": "Button", "tag": "sBtn", "left": 0, "top": 0, "width": 170, "height": 40, "text": "تنظیمات", "textSize": 13, "gravity": 21},
{"name": "m_hr1", "type": "Panel", "tag": "hr1", "left": 0, "top": 40, "width": 170, "height": 1},
{"name": "m_scmt", "type": "Button", "tag": "sCmt", "left": 0, "top": 41, "width": 170, "height": 40, "textSize": 13, "gravity": 21},
{"name": "m_hr2", "type": "Panel", "tag": "hr2", "left": 0, "top": 81, "width": 170, "height": 1},
{"name": "m_scontact", "type": "Button", "tag": "sContact", "left": 0, "top": 82, "width": 170, "height": 40, "text": "تماس با ما", "textSize": 13, "gravity": 21},
{"name": "m_hr3", "type": "Panel", "tag": "hr3", "left": 0, "top": 122, "width": 170, "height": 1},
{"name": "m_schannel", "type": "Button", "tag": "sChannel", "left": 0, "top": 123, "width": 170, "height": 40, "text": "کانال تلگرام", "textSize": 13, "gravity": 21},
{"name": "m_hr4", "type": "Panel", "tag": "hr4", "left": 0, "top": 163, "width": 170, "height": 1},
{"name": "m_ibtn", "type": "Panel", "tag": "iBtn", "left": 0, "top": 164, "width": 170, "height": 60},
{"name": "m_ic", "type": "ImageView", "tag": "ic", "parent": "m_ibtn", "left": 130, "top": 5, "width": 40, "height": 40},
{"name": "m_name", "type": "Label", "tag": "name", "parent": "m_ibtn", "left": 0, "top": 5, "width": 170, "height": 25, "text": "دیوان حافظ", "textSize": 14, "gravity": 17},
{"name": "m_ver", "type": "Label", "tag": "ver", "parent": "m_ibtn", "left": 0, "top": 30, "width": 170, "height": 25, "textSize": 12, "gravity": 17}
]}
