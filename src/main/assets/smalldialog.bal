{"views": [
{"name": "panel1", "type": "Panel", "left": 32, "top": 72, "width": 256, "height": 336, "color": "#FFFFFFFF"},
{"name": "closebtn", "type": "Button", "left": 42, "top": 82, "width": 16, "height": 16, "typeface": "MATERIALICONS", "text": "\ue5cd", "textSize": 12},
{"name": "imageicon", "type": "ImageView", "left": 214, "top": 82, "width": 64, "height": 64},
{"name": "lbltitle", "type": "Label", "left": 32, "top": 86, "width": 177, "height": 38, "textSize": 16, "textColor": "#FF212121", "gravity": 21},
{"name": "lbltext", "type": "Label", "left": 32, "top": 146, "width": 256, "height": 64, "textSize": 14, "textColor": "#FF424242", "gravity": 53},
{"name": "imagebanner", "type": "ImageView", "left": 32, "top": 212, "width": 256, "height": 144},
{"name": "button1", "type": "Button", "left": 64, "top": 361, "width": 192, "height": 42, "textSize": 14}
]}
