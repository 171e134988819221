{"views": [
{"name": "panel1", "type": "Panel", "left": 16, "top": 24, "width": 288, "height": 432, "color": "#FF000000"},
{"name": "button1", "type": "Button", "left": 23, "top": 408, "width": 274, "height": 42, "textSize": 14},
{"name": "closebtn", "type": "Button", "left": 26, "top": 34, "width": 16, "height": 16, "typeface": "MATERIALICONS", "text": "\ue5cd", "textSize": 12}
]}
