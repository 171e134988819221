{"views": [
{"name": "imageview1", "type": "ImageView", "left": 0, "top": 0, "width": 320, "height": 480}
]}
